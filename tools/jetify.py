#!/usr/bin/env python3
"""Points the support-library references of the classes under a folder at AndroidX, as Android's build
(jetifier) does for dagger-android-support, whose Maven artifact of this version still names
android.support. Only CONSTANT_Utf8 entries of the constant pool change (class names, descriptors)."""
import os, struct, sys

MAP = [
    (b'android/support/v4/app/', b'androidx/fragment/app/'),
    (b'android/support/v7/app/', b'androidx/appcompat/app/'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]
SIZES = {7: 2, 8: 2, 3: 4, 4: 4, 5: 8, 6: 8, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = f.read()
            new = rewrite(data)
            if new != data:
                with open(path, 'wb') as f:
                    f.write(new)
