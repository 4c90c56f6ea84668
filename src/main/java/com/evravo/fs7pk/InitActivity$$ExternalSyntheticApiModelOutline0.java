/*
 * Declares an empty final class with no fields or methods.
 */
package com.evravo.fs7pk;

public final class InitActivity$$ExternalSyntheticApiModelOutline0 {
}
