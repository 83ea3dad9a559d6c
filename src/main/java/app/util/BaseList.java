/*
 * An ArrayList subclass that adds nothing, so it behaves exactly as ArrayList does.
 */
package app.util;

import java.util.ArrayList;

public class BaseList<T> extends ArrayList<T> {
}
