/*
 * Stand-in for the Liquid look and feel, which no package registry serves: Swing's Metal look and
 * feel under the class name that fenvovo.Main loads, so that the program starts without it.
 */
package com.birosoft.liquid;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Reports Metal's name and ID, not Liquid's own.
 */
public class LiquidLookAndFeel extends MetalLookAndFeel {
}
