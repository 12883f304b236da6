package com.app.maktoub;

/**
 * A data binding aware class to access constants (static final ints) mapping the generated
 * layout variables needed by the binding adapters. The constants are used by generated Binding
 * classes to set values on the layouts.
 */
public class BR {
  /**
   * Id 0 stands for all variables; it maps back to "_all".
   */
  public static final int _all = 0;
}
