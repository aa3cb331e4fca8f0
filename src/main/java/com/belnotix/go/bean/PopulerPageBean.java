/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.belnotix.go.bean;

public class PopulerPageBean {
}
