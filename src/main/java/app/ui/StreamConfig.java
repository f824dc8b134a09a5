/*
 * Pairs a list of outputs with an integer format and serves both through the OutputProvider
 * interface. Use is restricted to API level 21 and above.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import java.util.List;

@RequiresApi(api = 21)
public class StreamConfig implements OutputConfigs.OutputProvider {
    
    @NonNull
    public final List<androidx.camera.core.OooOO0> outputs;
    public final int format;
    
    public StreamConfig(@NonNull List<androidx.camera.core.OooOO0> outputs, int format) {
        // The caller's list is stored as given, without copying, so later changes to that list
        // show through getOutputs.
        this.outputs = outputs;
        this.format = format;
    }
    
    @NonNull
    @Override
    public List<androidx.camera.core.OooOO0> getOutputs() {
        return outputs;
    }
    
    @Override
    public int getOutputFormat() {
        return format;
    }
}
