package com.igexin.util.log.remote;

import com.taltevo.android.app.StringFog;
import com.igexin.sdk.IUserLoggerInterface;

public final class UserLogBuffer implements LogBuffer {
    private final StringBuffer buffer = new StringBuffer();
    public static final String PREFIX = StringFog.decrypt("");
    private IUserLoggerInterface userLogger;
    
    // Methods
    private void flushBuffer() {
        if (buffer.length() > 0) {
            if (buffer.toString().contains("\n")) {
                String[] messages = buffer.toString().split("\n");
                String[] temp = messages;
                int length = messages.length;
                
                for (int i = 0; i < length; ++i) {
                    String message = temp[i];
                    if (userLogger != null) {
                        userLogger.log(PREFIX + message);
                    }
                }
            } else {
                userLogger.log(PREFIX + buffer.toString());
            }
            
            buffer.setLength(0);
        }
    }
    
    @Override
    public final void flush() {
        if (userLogger != null) {
            flushBuffer();
        }
    }
    
    @Override
    public final void setUserLogger(IUserLoggerInterface logger) {
        if (logger != null) {
            userLogger = logger;
        }
    }
    
    @Override
    public final void write(String message) {
        String userLogMsg = StringFog.decrypt("");
        
        if (userLogger != null) {
            flushBuffer();
            userLogger.log(PREFIX + message);
        } else {
            if (buffer.length() + message.length() < 5120) {
                buffer.append(message).append("\n");
            } else if (buffer.length() <= 5120 && buffer.length() + userLogMsg.length() > 5120) {
                buffer.append(userLogMsg).append("\n");
            }
        }
    }
    
    @Override
    public final void append(String message) {
        String userLogMsg = StringFog.decrypt("");
        
        if (buffer.length() + message.length() < 5120) {
            buffer.append(message).append("\n");
        } else if (buffer.length() <= 5120 && buffer.length() + userLogMsg.length() > 5120) {
            buffer.append(userLogMsg).append("\n");
        }
    }
}
