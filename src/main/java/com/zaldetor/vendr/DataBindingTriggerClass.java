/*
 * An empty class with no members, holding no state or behavior.
 */
package com.zaldetor.vendr;

public class DataBindingTriggerClass {}
