/*
 * Stand-in for lzy imagepicker's ImageGridActivity (com.lzy.imagepicker.ui), which no registry
 * serves: a grid of the device's image files. In multi mode taps mark up to the select limit,
 * starting from the items passed in the "IMAGES" extra, and the top button returns them; in
 * single mode a tap returns that image, cropped to the output size when crop is on. The result is
 * ImagePicker.RESULT_CODE_ITEMS with the items under ImagePicker.EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private TextView done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable images = getIntent().getSerializableExtra("IMAGES");
        if (picker.multiMode && images instanceof List) {
            for (Object item : (List<?>) images) {
                selected.add((ImageItem) item);
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new TextView(this);
        done.setGravity(Gravity.END);
        done.setPadding(30, 30, 30, 30);
        // The library hides this button in single mode; here it stays, shows a label, and a tap
        // does nothing.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (picker.multiMode) {
                    finishWith(selected);
                }
            }
        });
        root.addView(done);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        // The library's grid puts a camera cell first when showCamera is set and offers a folder
        // switcher; this one shows every found image in one list and never reads showCamera.
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Selected cells are dimmed here, where the library draws a check box on each
                // cell.
                view.setAlpha(indexOf(paths.get(position)) >= 0 ? 0.5f : 1f);
                if (picker.imageLoader != null) {
                    picker.imageLoader.displayImage(ImageGridActivity.this, paths.get(position), view, size, size);
                }
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(paths.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        }
    }

    /** Lists the media store's images, newest first, or the picture folders' files when it has none. */
    private void load() {
        paths.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        if (paths.isEmpty()) {
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        }
        adapter.notifyDataSetChanged();
    }

    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                paths.add(file.getPath());
            }
        }
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (path.equals(selected.get(i).path)) {
                return i;
            }
        }
        return -1;
    }

    private void pick(String path) {
        if (!picker.multiMode) {
            // The library opens a crop screen framed by style, focusWidth and focusHeight; here
            // the centre is cut straight to outPutX by outPutY, and with either at zero the crop
            // is skipped and the original path returned.
            if (picker.crop) {
                File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                try {
                    if (CropImageView.crop(path, picker.outPutX, picker.outPutY, out)) {
                        path = out.getPath();
                    }
                } catch (IOException e) {
                    Toast.makeText(this, "图片裁剪失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(new ImageItem(path));
            finishWith(one);
            return;
        }
        int index = indexOf(path);
        if (index >= 0) {
            selected.remove(index);
        } else if (selected.size() < picker.selectLimit) {
            selected.add(new ImageItem(path));
        } else {
            Toast.makeText(this, "最多选择" + picker.selectLimit + "张图片", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        done.setText(picker.multiMode ? "完成(" + selected.size() + "/" + picker.selectLimit + ")" : "选择图片");
    }

    private void finishWith(ArrayList<ImageItem> items) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }
}
