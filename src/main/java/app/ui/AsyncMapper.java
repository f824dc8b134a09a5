package app.ui;

@FunctionalInterface
@ApiLevel(21)
public interface AsyncMapper<I, O> {
   @NonNull
   PendingResult<O> apply(@MaybeNull I input) throws Exception;
}
