/*
 * Gives callers a blocking call that runs image processing on a configured executor. process wraps
 * submit in a future, submit queues processInto on the executor, and processInto puts the
 * processor's result or exception into the completer that the future waits on. The constructor
 * accepts only a config whose getMode() equals 4. The processor must be non-null, and the executor
 * is used as given.
 */
package app.ui;

import androidx.camera.core.impl.utils.futures.Futures;
import kotlin.Result;
import okhttp3.Request;
import org.reactivestreams.Processor;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

@RequiresApi(api = 21)
public class ImageProcessor {

    @NonNull
    public final Executor executor;

    @NonNull
    public final Processor processor;

    public ImageProcessor(@NonNull ProcessorConfig config) {
        Preconditions3.checkArgument(config.getMode() == 4);
        executor = config.getExecutor();
        // Objects.requireNonNull throws NullPointerException at construction if the config has no
        // processor, rather than failing later on the executor.
        processor = Objects.requireNonNull(config.getProcessor());
    }

    /**
     * Processes the request on the executor and set the result to completer.
     */
    public final void processInto(Futures.Completer<Processor.Result> completer,
                             Processor.Request request) {
        try {
            // Both outcomes go into the completer, so a failure on the executor thread reaches the
            // caller blocked in process instead of being lost.
            completer.set(processor.process(request));
        } catch (Exception exception) {
            completer.setException(exception);
        }
    }

    public final Object submit(Processor.Request request, Futures.Completer<Processor.Result> completer)
            throws Exception {
        executor.execute(() -> processInto(completer, request));
        // The returned text is the resolver's result, built from the request's hash code. The
        // actual work runs later on the executor.
        return "InternalImageProcessor#process " + request.hashCode();
    }

    /**
     * See {@link Processor#process}
     */
    @NonNull
    public Processor.Result process(@NonNull Processor.Request request)
            throws ProcessingException {
        try {
            // get() blocks the calling thread until processInto has run. If process is called from
            // a thread that this task needs on the executor, the call can wait forever.
            return Futures.<Processor.Result>create(completer -> submit(request, completer)).get();
        } catch (ExecutionException | InterruptedException e) {
            // An ExecutionException normally carries the processor's own exception as its cause,
            // which gets wrapped here. An exception with no cause is wrapped itself.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new ProcessingException(0,
                    "Failed to invoke ImageProcessor.", cause);
        }
    }
}
