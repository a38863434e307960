package jp.co.dradanor.Snapeee.di.component;

import android.support.v4.app.Fragment;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;

/**
 * Like the other components, this one depends on ApplicationComponent. It only exposes the
 * Fragment binding.
 */
@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    Fragment fragment();
}
