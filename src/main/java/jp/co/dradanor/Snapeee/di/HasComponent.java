package jp.co.dradanor.Snapeee.di;

/**
 * Interface representing a contract for clients that contain a component for dependency injection.
 */
public interface HasComponent<C> {
  /**
   * Returns the component this client holds for dependency injection.
   */
  C getComponent();
}
