/*
 * Declares a service-scoped component that joins ApplicationComponent with ServiceModule and
 * SnapModule, and injects SnapPostService.
 */
package jp.co.dradanor.Snapeee.di.component;

import dagger.Component;

import jp.co.dradanor.Snapeee.di.PerService;
import jp.co.dradanor.Snapeee.di.modules.ServiceModule;
import jp.co.dradanor.Snapeee.di.modules.SnapModule;
import jp.co.dradanor.Snapeee.presentation.service.SnapPostService;

@PerService
@Component(dependencies = ApplicationComponent.class, modules = {ServiceModule.class, SnapModule.class})
public interface SnapPostComponent {
    void inject(SnapPostService s);
}
