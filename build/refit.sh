#!/bin/bash
# Usage: build/refit.sh [--all]   (from the repository root)
# Recomputes build/left-out.txt: with --all starts from an empty list (everything included),
# otherwise from the current list; then leaves out each file with a compile error until the build compiles.
# A file of src/main/java that no longer exists is dropped from the list.
# target/reasons.tsv collects, for each file it leaves out, the first compile error (the README table).
set -u
root=$(git rev-parse --show-toplevel); cd "$root"
log=$root/target/refit.log; mkdir -p target
if [ "${1:-}" = "--all" ]; then : > build/left-out.txt; : > target/reasons.tsv; fi
# drop entries for files that are gone
tmp=$(mktemp); while read -r f; do [ -e "src/main/java/$f" ] && echo "$f"; done < build/left-out.txt > "$tmp"; mv "$tmp" build/left-out.txt
for i in $(seq 1 40); do
  MAVEN_OPTS="-Xmx3g" mvn -B -o -q compile > "$log" 2>&1
  if ! grep -q "^\[ERROR\]" "$log"; then echo "compiles (iteration $i); $(wc -l < build/left-out.txt) files left out"; exit 0; fi
  bad=$( (grep -E "^\[ERROR\] file://" "$log" | sed -E 's|^\[ERROR\] file://||; s|:[0-9]+:[0-9]+ .*||'
          grep -E "^\[ERROR\] /.*\.java:\[" "$log" | sed -E 's|^\[ERROR\] ||; s|:\[.*||') | sed "s|^$root/target/filtered-sources/||" | sort -u)
  n=$(printf "%s" "$bad" | grep -c . )
  echo "iteration $i: $n files with errors"
  if [ "$n" = 0 ]; then echo "errors not tied to a file:"; grep "^\[ERROR\]" "$log" | head -20; exit 1; fi
  # files under stubs/ or not in src/main/java can't be left out: report them
  nonsrc=$(printf "%s\n" "$bad" | while read -r f; do [ -e "src/main/java/$f" ] || echo "$f"; done)
  if [ -n "$nonsrc" ]; then echo "errors in files outside src/main/java (fix them):"; printf "%s\n" "$nonsrc"; grep -E "^\[ERROR\]" "$log" | grep -F "$(printf "%s\n" "$nonsrc" | head -1)" | head -10; exit 1; fi
  grep -hE "^\[ERROR\] (file://|/.*\.java:\[)" "$log" | sed -E "s|^\[ERROR\] (file://)?$root/target/filtered-sources/||; s|:[0-9]+:[0-9]+ |\t|; s|:\[[0-9,]+\] |\t|" | sort -t"$(printf "\t")" -k1,1 -u >> target/reasons.tsv
  printf "%s\n" "$bad" | sort -u - build/left-out.txt -o build/left-out.txt
done
