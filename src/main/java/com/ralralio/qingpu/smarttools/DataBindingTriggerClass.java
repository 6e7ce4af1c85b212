package com.ralralio.qingpu.smarttools;

/**
 * This class is used to trigger the Data Binding annotation processor.
 */
public class DataBindingTriggerClass {
}
