// Stand-in for funnellib's IFunnelData (library not served here): one funnel band.
package jie.com.funnellib;

public interface IFunnelData {
    String getLabel();

    int getColor();
}
