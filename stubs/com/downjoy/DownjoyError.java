// Stand-in for the Downjoy SDK's error (a sign-in and billing service, not rebuilt).
package com.downjoy;

public class DownjoyError {
	private final int m_ErrorCode;
	private final String m_ErrorMessage;

	public DownjoyError(int code, String message) {
		m_ErrorCode = code;
		m_ErrorMessage = message;
	}

	public int getMErrorCode() {
		return m_ErrorCode;
	}

	public String getMErrorMessage() {
		return m_ErrorMessage;
	}
}
