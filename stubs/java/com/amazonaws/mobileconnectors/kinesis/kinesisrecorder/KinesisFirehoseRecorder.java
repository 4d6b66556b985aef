// Stand-in for the AWS Kinesis Firehose recorder (com.amazonaws:aws-android-sdk-kinesis, not served by Maven
// Central; aws-android-sdk-core is). Records are saved, one file per delivery stream, in a folder of the
// directory given; there is no Firehose endpoint here, so a submit keeps them there for a later one, as the
// recorder does when it can't reach the service.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import android.util.Base64;
import android.util.Log;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class KinesisFirehoseRecorder {
    private static final String TAG = "KinesisFirehoseRecorder";
    private static final String FOLDER = "kinesis_firehose_records";

    private final File folder;
    private final Regions region;

    /**
     * The credentials provider is dropped here, while the AWS recorder uses it to sign the
     * requests it sends to Firehose.
     */
    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        this.folder = new File(directory, FOLDER);
        this.region = region;
    }

    /** Appends the record, Base64 on a line of its own, to the file of the stream. */
    public synchronized void saveRecord(byte[] data, String streamName) {
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException("Não foi possível criar " + folder);
        }
        String line = Base64.encodeToString(data, Base64.NO_WRAP) + "\n";
        try (FileOutputStream out = new FileOutputStream(new File(folder, streamName), true)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Não foi possível gravar o registro de " + streamName, e);
        }
    }

    public synchronized void submitAllRecords() {
        File[] streams = folder.listFiles();
        int count = streams != null ? streams.length : 0;
        Log.i(TAG, "no Firehose endpoint in " + region + "; records of " + count + " stream(s) kept in " + folder);
    }
}
