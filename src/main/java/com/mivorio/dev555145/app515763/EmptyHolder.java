/*
 * Declares no fields or methods beyond the implicit default constructor.
 */
package com.mivorio.dev555145.app515763;

public final class EmptyHolder {
}
