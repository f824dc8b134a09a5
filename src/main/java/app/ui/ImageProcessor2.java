package app.ui;

public interface ImageProcessor2 extends Processor {
}
