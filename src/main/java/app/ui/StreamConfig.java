package app.ui;

import java.util.List;

import app.ui.GJ0;
import app.ui.hg0;

@GJ0(api = 21)
public class StreamConfig implements OutputConfigs.OutputProvider {
    
    @hg0
    public final List<androidx.camera.core.OooOO0> outputs;
    public final int format;
    
    public StreamConfig(@hg0 List<androidx.camera.core.OooOO0> outputs, int format) {
        this.outputs = outputs;
        this.format = format;
    }
    
    @hg0
    @Override
    public List<androidx.camera.core.OooOO0> getOutputs() {
        return outputs;
    }
    
    @Override
    public int getOutputFormat() {
        return format;
    }
}
