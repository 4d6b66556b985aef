#!/usr/bin/env python3
"""Keeps build-excluded.txt: compiles the reactor, adds every file with an error to the list,
repeat until the app module compiles. Usage: exclude_loop.py REPO_ROOT [--try PATH_PREFIX ...]
(--try first takes the entries under those prefixes (paths relative to src/main/java) off the list.)"""
import os, re, subprocess, sys
root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 and not sys.argv[1].startswith('--') else '.')
excl_path = os.path.join(root, 'build-excluded.txt')
copy_prefix = os.path.join(root, 'app/target/src-main/')
src_prefix = 'src/main/java/'
def read_excl():
    if not os.path.exists(excl_path): return []
    return [l.strip() for l in open(excl_path) if l.strip() and not l.startswith('#')]
header = []
if os.path.exists(excl_path):
    header = [l.rstrip('\n') for l in open(excl_path) if l.startswith('#')]
def write_excl(paths):
    with open(excl_path, 'w') as f:
        for h in header: f.write(h + '\n')
        for p in sorted(set(paths)): f.write(p + '\n')
if '--try' in sys.argv:
    prefixes = sys.argv[sys.argv.index('--try') + 1:]
    ex = read_excl()
    write_excl([e for e in ex if not any(e.startswith(p) for p in prefixes)])
    print('trying', len(ex) - len(read_excl()), 'files back in', flush=True)
for it in range(60):
    r = subprocess.run(['mvn', '-B', '-ntp', '-o', '-q', 'compile'], cwd=root, capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print('compiles; excluded:', len(read_excl())); break
    bad = set()
    for m in re.finditer(r'(/[^\s:]+?\.(?:kt|java))', out):
        p = m.group(1)
        if p.startswith(copy_prefix):
            bad.add(p[len(copy_prefix):])
    if not bad:
        print(out[-5000:]); sys.exit(1)
    ex = read_excl()
    new = [b for b in bad if b not in ex]
    if not new:
        print('no new files but failing'); print(out[-5000:]); sys.exit(1)
    write_excl(ex + new)
    print(f'iteration {it}: +{len(new)} excluded, total {len(read_excl())}', flush=True)
