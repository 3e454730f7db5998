#!/bin/bash
# While the work is in steps: copies src/main/java and stubs/ into target/staged-src, leaving out
# the files listed in build/not-yet-building.txt (their gaps are not filled yet). Goes when the
# list is empty, and the build then compiles src/main/java and stubs/ directly.
set -e
rm -rf target/staged-src; mkdir -p target/staged-src
cp -r src/main/java/. stubs/. target/staged-src/
grep -v '^\s*\(#\|$\)' build/not-yet-building.txt | sed -E 's#^(src/main/java|stubs)/##' | while read -r f; do rm -rf "target/staged-src/$f"; done
