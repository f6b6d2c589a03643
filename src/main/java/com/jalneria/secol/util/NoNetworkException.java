/*
 * Checked IOException subtype that only passes its detail message to IOException.
 */
package com.jalneria.secol.util;

import java.io.IOException;

public class NoNetworkException extends IOException {

	public NoNetworkException(String detailMessage) {
		super(detailMessage);
	}
}
