/*
 * Keeps the layout and binding of Tab1Adapter under its own type.
 */
package com.zenreria.zdzq.adapter;

public class Tab2Adapter extends Tab1Adapter {
}
