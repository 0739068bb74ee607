// Stand-in for MPAndroidChart's Description (library not served here): the stand-in charts draw
// no description text, so only the on/off switch remains.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
