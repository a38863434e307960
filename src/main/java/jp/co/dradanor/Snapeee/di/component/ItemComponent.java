/*
 * Declares a fragment-scoped component that joins ApplicationComponent with FragmentModule,
 * ItemModule and UserModule, and injects PaletteEditFragment and ShopeeeWebFragment.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.ItemModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.PaletteEditFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.ShopeeeWebFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {FragmentModule.class, ItemModule.class, UserModule.class})
public interface ItemComponent {
    // Both inject methods draw on the same three modules, so a binding added to one of them is
    // visible to both fragments.
    void inject(PaletteEditFragment f);
    void inject(ShopeeeWebFragment f);
}
