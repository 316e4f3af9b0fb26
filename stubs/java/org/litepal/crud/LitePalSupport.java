/*
 * Stand-in for LitePal's model base class (not served): models that extend it are read by
 * org.litepal.FluentQuery. See README.
 */
package org.litepal.crud;

public class LitePalSupport {
}
