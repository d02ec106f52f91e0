package com.telnevio.flashlightonclappro;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

//Reads the microphone; a clap measures well over 8, room noise under it.
public class SoundMeter {
	private static final int SAMPLE_RATE = 8000;
	private AudioRecord mRecorder = null;
	private short[] mBuffer;

	public void start() {
		if (mRecorder == null) {
			int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			mBuffer = new short[size];
			mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size * 2);
			mRecorder.startRecording();
		}
	}

	public void stop() {
		if (mRecorder != null) {
			mRecorder.stop();
			mRecorder.release();
			mRecorder = null;
		}
	}

	//The loudest sample of one buffer read from the microphone, from 0 to about 12
	public double getAmplitude() {
		if (mRecorder == null) {
			return 0;
		}
		// read can return fewer shorts or a negative error code; the loop scans only what was
		// read, and an error gives 0.
		int read = mRecorder.read(mBuffer, 0, mBuffer.length);
		int max = 0;
		for (int i = 0; i < read; i++) {
			max = Math.max(max, Math.abs(mBuffer[i]));
		}
		// 32768 / 2700 is about 12.1, the top of the scale; a peak of 21600 reads 8.
		return max / 2700.0;
	}
}
