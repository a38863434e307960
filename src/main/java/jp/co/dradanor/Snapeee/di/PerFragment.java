package jp.co.dradanor.Snapeee.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scope {@link Annotation} to declare Fragment life cycle.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {}
