// Stand-in for Google Tag Manager v3: LoadCallback$Failure.
package com.google.tagmanager;

public enum LoadCallback$Failure {
    NOT_AVAILABLE, IO_ERROR, SERVER_ERROR
}
