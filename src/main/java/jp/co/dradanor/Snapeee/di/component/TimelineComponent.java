/*
 * Declares a fragment-scoped component that joins ApplicationComponent with FragmentModule,
 * SnapModule and UserModule, and injects SingleSnapFragment, AbstractTimelineFragment and
 * SnapRankingFragment.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerFragment;
import jp.co.dradanor.Snapeee.di.modules.FragmentModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.di.modules.UserModule;
import jp.co.dradanor.Snapeee.presentation.view.fragments.AbstractTimelineFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SingleSnapFragment;
import jp.co.dradanor.Snapeee.presentation.view.fragments.SnapRankingFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {FragmentModule.class, SnapModule.class, UserModule.class})
public interface TimelineComponent {
    void inject(SingleSnapFragment fragment);

    // A subclass passed to this method gets only the members declared up to
    // AbstractTimelineFragment injected. Fields added in the subclass stay empty.
    void inject(AbstractTimelineFragment f);

    void inject(SnapRankingFragment f);
}
