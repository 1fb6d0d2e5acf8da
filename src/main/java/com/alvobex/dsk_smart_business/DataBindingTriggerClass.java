/*
 * An empty class with no members or behavior.
 */
package com.alvobex.dsk_smart_business;

public class DataBindingTriggerClass {
}
