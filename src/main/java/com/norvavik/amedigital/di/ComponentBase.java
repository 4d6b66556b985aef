/*
 * Empty abstract base class with no fields and only a no-argument constructor.
 */
package com.norvavik.amedigital.di;

public abstract class ComponentBase {

  public ComponentBase() {
  }
}
