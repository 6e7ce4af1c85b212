package com.domain.interfaces;

/**
 * A use case's progress listener (UseCase keeps one). No use case reports progress yet.
 */
public interface OnProgressListener {
}
