#!/bin/bash
# Compiles src/main/java, stubs/java and the generated R with javac and prints the errors (no Maven).
# Needs one `mvn generate-sources` first. Usage: build/check.sh [out-dir]   (errors go to stdout)
cd "$(dirname "$0")/.."
[ -f target/classpath.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >/dev/null
out="${1:-$(mktemp -d)}"
find src/main/java stubs/java target/generated-sources/r -name '*.java' > "$out.files" 2>/dev/null
javac -nowarn -encoding UTF-8 --release 8 -Xmaxerrs 10000 -proc:none -d "$out" \
    -cp "target/classes:$(cat target/classpath.txt)" @"$out.files" 2>&1 | grep -v '^Note:'
