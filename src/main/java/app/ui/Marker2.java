package app.ui;

/**
 *  标志类
 */
public interface Marker2 extends BaseMarker{
}
