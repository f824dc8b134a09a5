package picker;

import java.io.Serializable;

/**
 * Stand-in for the image picker library's picked item (not served by a registry): the path of one
 * picked image, as handed back under "extra_result_items".
 */
public class PickedImage implements Serializable {
    public String path;

    public PickedImage(String path) {
        this.path = path;
    }
}
