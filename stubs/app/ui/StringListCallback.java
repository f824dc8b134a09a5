// Stand-in for the IM SDK (stubs/): a list of ids, or an error code.
package app.ui;

import java.util.List;

public interface StringListCallback {
    void onSuccess(List<String> ids);

    void onFailure(int errorCode);
}
