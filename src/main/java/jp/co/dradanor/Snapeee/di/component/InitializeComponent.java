/*
 * Declares a service-scoped component that joins ApplicationComponent with ServiceModule and
 * InitializeModule, and fills the injected members of three service classes.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerService;
import jp.co.dradanor.Snapeee.di.modules.InitializeModule;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.presentation.service.DailyNotificationService;
import jp.co.dradanor.Snapeee.presentation.service.GcmRegistrationService;
import jp.co.dradanor.Snapeee.presentation.service.InitializeService;

/**
 * PerService ties scoped bindings to one component instance, so each service gets its own copies
 * unless they are injected through the same instance.
 */
@PerService
@Component(dependencies = ApplicationComponent.class, modules = {ServiceModule.class, InitializeModule.class})
public interface InitializeComponent {
    void inject(GcmRegistrationService s);

    void inject(InitializeService s);

    void inject(DailyNotificationService s);
}
