package com.evmevex.yx.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 二维码扫描界面: zxing-android-embedded's scanner as it is. HomeWindow starts it for result 1111;
 * a scan finishes it with the text under the extra "SCAN_RESULT", which MainActivity reads.
 */
public class YYCaptureActivity extends CaptureActivity {
}
