// Stands in for DataFixerUpper's DataResult: a value, or the message saying why there is none.
package com.mojang.serialization;

import java.util.Optional;

public final class DataResult<R> {
    private final Optional<R> result;
    private final String error;

    private DataResult(Optional<R> result, String error) {
        this.result = result;
        this.error = error;
    }

    static <R> DataResult<R> success(R value) {
        return new DataResult<>(Optional.of(value), null);
    }

    static <R> DataResult<R> error(String message) {
        return new DataResult<>(Optional.empty(), message);
    }

    public Optional<R> result() {
        return result;
    }

    // The value, or an exception carrying the message saying why there is none.
    public R getOrThrow() {
        return result.orElseThrow(() -> new IllegalStateException(error));
    }
}
