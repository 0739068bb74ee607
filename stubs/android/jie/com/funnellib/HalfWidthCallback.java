// Stand-in for funnellib's HalfWidthCallback (library not served here): the half width (px) of
// band `index` of `count`, given the half width of the band before it (0 for the first).
package jie.com.funnellib;

public interface HalfWidthCallback {
    float getHalfStrategy(float previousHalfWidth, int count, int index);
}
