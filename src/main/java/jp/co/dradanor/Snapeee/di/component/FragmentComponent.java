package jp.co.dradanor.Snapeee.di.component;

import android.support.v4.app.Fragment;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.AppModule;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;

/**
 * Unlike the other components, this one depends on AppModule rather than ApplicationComponent. It
 * only exposes the Fragment binding.
 */
@PerFragment
@Component(dependencies = AppModule.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Fragment fragment();
}
