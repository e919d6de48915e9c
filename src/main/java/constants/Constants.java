/*
 * Holds two shared SizeConstant instances, built once from 11 and 12 when the class loads.
 */
package constants;

import app.login.SizeConstant;

public abstract class Constants {

    public static final SizeConstant smallSize = new SizeConstant(11);
    public static final SizeConstant largeSize = new SizeConstant(12);
}
