/*
 * Declares an empty public class with no fields or methods.
 */
package com.rallanex.rallanex;

public class DataBindingTriggerClass {
}
