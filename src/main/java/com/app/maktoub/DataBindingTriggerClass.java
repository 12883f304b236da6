/*
 * Declares an empty public class with no fields or methods.
 */
package com.app.maktoub;

public class DataBindingTriggerClass {
}
