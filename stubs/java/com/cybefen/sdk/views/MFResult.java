// Stand-in for the payment SDK's MFResult: the outcome handed to every SDK callback, either
// Success (with the response) or Fail (with an ErrorsEnum error).
package com.cybefen.sdk.views;

import com.cybefen.sdk.utils.ErrorsEnum;

public abstract class MFResult {

    private MFResult() {
    }

    public static final class Success extends MFResult {
        private final Object response;

        public Success(Object response) {
            this.response = response;
        }

        public Object getResponse() {
            return response;
        }
    }

    public static final class Fail extends MFResult {
        private final ErrorsEnum error;

        public Fail(ErrorsEnum error) {
            this.error = error;
        }

        public ErrorsEnum getError() {
            return error;
        }
    }
}
