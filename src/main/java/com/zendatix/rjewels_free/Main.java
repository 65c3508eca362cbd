/*
 * Entry activity that uses the banner behavior unchanged.
 */
package com.zendatix.rjewels_free;

import com.zaltarel.admob.AdMobContainer;

public class Main extends AdMobContainer 
{
}
