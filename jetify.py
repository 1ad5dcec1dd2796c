#!/usr/bin/env python3
# Jetifier for the AAR classes on the class path: rewrites references to the old support library in
# class files (constant-pool UTF8 entries) to their androidx names, as Android's build does for
# libraries that still name android.support (ARouter's fragment and activity navigation).
import os, re, struct, sys

MAP = {b'android/support/v4/app/Fragment': b'androidx/fragment/app/Fragment',
       b'android/support/v4/app/ActivityCompat': b'androidx/core/app/ActivityCompat',
       b'android/support/v4/app/ActivityOptionsCompat': b'androidx/core/app/ActivityOptionsCompat',
       b'android/support/annotation/': b'androidx/annotation/'}
RULES = [(re.compile(re.escape(k) + (b'' if k.endswith(b'/') else b'(?=[;$]|$)')), v) for k, v in MAP.items()]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(data):
    count, pos, out, i = struct.unpack('>H', data[8:10])[0], 10, [data[:10]], 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for rule, new in RULES:
                text = rule.sub(new, text)
            out.append(b'\x01' + struct.pack('>H', len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b''.join(out)

for root, _, files in os.walk(sys.argv[1]):
    for name in files:
        path = os.path.join(root, name)
        if name.endswith('.class'):
            data = open(path, 'rb').read()
            if b'android/support/' in data:
                open(path, 'wb').write(jetify(data))
