// Replaces the exception of Truphone's eSIM SDK (served by no registry): an eSIM operation that the
// eUICC ended with a result code other than OK.
package com.truphone.android.esim;

public class EsimOperationException extends Exception {
    private final int resultCode;
    private final int detailedCode;

    public EsimOperationException(int resultCode, int detailedCode) {
        super("eSIM operation failed. Result code: " + resultCode + "; Detailed code: " + detailedCode);
        this.resultCode = resultCode;
        this.detailedCode = detailedCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getDetailedCode() {
        return detailedCode;
    }
}
