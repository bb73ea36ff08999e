package com.getui.gtc.base.log.config;

import android.content.Context;

import com.taltevo.android.app.StringFog;
import com.getui.gtc.base.GtcProvider;
import com.getui.gtc.base.log.ILogController;
import com.getui.gtc.base.log.ILogFormatter;
import com.getui.gtc.base.log.format.Destinations;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class FileLogController implements ILogController {
    private ILogFormatter formatter;
    private Context context;
    private boolean assetLogEnabled;
    private boolean fileLogEnabled;
    private String configKey = StringFog.decrypt("");

    public FileLogController(Context context, ILogFormatter formatter) {
        this.context = context.getApplicationContext();
        this.formatter = Destinations.wrap(formatter);
        this.loadConfig(this.configKey);
    }

    public final void loadConfig(String keyType) {
        this.configKey = keyType;

        InputStream inputStream = null;
        try {
            String assetProperties = this.context.getPackageName() + StringFog.decrypt("");
            inputStream = this.context.getAssets()
                    .open(assetProperties);
            Properties properties = new Properties();
            properties.load(inputStream);
            this.assetLogEnabled = Boolean.parseBoolean(properties.getProperty(this.configKey, StringFog.decrypt("")));
        } catch (Throwable e) {
            // ignore
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            String pathName = GtcProvider.getSdcardPath() + StringFog.decrypt("");
            String fileName = this.context.getPackageName() + StringFog.decrypt("");
            File file = new File(pathName, fileName);
            inputStream = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(inputStream);
            this.fileLogEnabled = Boolean.parseBoolean(properties.getProperty(this.configKey, StringFog.decrypt("")));
        } catch (Throwable e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            String pathName = this.context.getExternalFilesDir(null).getAbsolutePath() + StringFog.decrypt("");
            String fileName = this.context.getPackageName() + StringFog.decrypt("");
            inputStream = new FileInputStream(pathName + fileName);
            Properties properties = new Properties();
            properties.load(inputStream);
            this.fileLogEnabled |= Boolean.parseBoolean(properties.getProperty(this.configKey, StringFog.decrypt("")));
        } catch (Throwable e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }

        try {
            String pathName = this.context.getFilesDir().getAbsolutePath() + StringFog.decrypt("");
            String fileName = this.context.getPackageName() + StringFog.decrypt("");
            inputStream = new FileInputStream(pathName + fileName);
            Properties properties = new Properties();
            properties.load(inputStream);
            this.fileLogEnabled |= Boolean.parseBoolean(properties.getProperty(this.configKey, StringFog.decrypt("")));
        } catch (Throwable e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public final boolean isLoggable(int level, String tag) {
        int rank = level & 0xf0;
        if (rank == 0 || rank == 32) {
            return this.assetLogEnabled || this.fileLogEnabled;
        }

        return false;
    }

    @Override
    public final void log(int level, String tag, String msg, Throwable throwable) {
        if ((level & 0xf0) != 0) {
            level = level & 0xf;
        }

        this.formatter.log(level, tag, msg, throwable);
    }
}
